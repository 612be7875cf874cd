/*
 * Combines several flows: one coroutine per flow sends indexed values into a shared channel, and
 * the caller drains that channel, keeping the latest value for each slot, until it closes.
 */
package app.combine

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * combine 行为的实现：多路 flow 各自在独立协程里收集，把最新值写入按固定槽位对齐的
 * elementData 数组；所有槽位都有值之后，每一轮收到新数据就调用 transform(collector, ...) 重算。
 * fallback 返回数组时，先把 elementData 复制进去，再把它交给 transform。
 */
private class CombineFlowsAction(
    private val flows: Array<Flow<Any?>>,
    private val fallback: () -> Array<Any?>?,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    /**
     * Private sentinel compared by identity, so a null value from a flow still counts as a real
     * value.
     */
    private val unset = Any()

    // 每个槽位的最新值，尚未收到值的槽位为 unset
    private var elementData: Array<Any?> = arrayOf()
    // 每个槽位最近一次收到值时的轮次
    private var fresh: ByteArray = ByteArray(0)
    /**
     * Number of slots still holding unset; transform is skipped until this reaches zero.
     */
    private var remaining = 0

    suspend operator fun CoroutineScope.invoke() {
        val size = flows.size
        // With no flows the function returns without ever calling transform.
        if (size == 0) return
        // 先把每个槽位填成 unset
        elementData = arrayOfNulls<Any>(size).apply { Arrays.fill(this, unset) }

        // Capacity equals the flow count, so a collector suspends in send once that many values
        // are waiting.
        val rc = Channel<IndexedValue<Any?>>(size)

        // 启动 size 条收集协程；全部结束后关闭 channel
        val pendingJobs = AtomicInteger(size)
        for (i in 0 until size) {
            launch {
                try {
                    flows[i].collect { value -> rc.send(IndexedValue(i, value)) }
                } finally {
                    // Because this runs in finally, the channel also closes when a flow fails or
                    // is cancelled, which lets the receive loop end.
                    if (pendingJobs.addAndGet(-1) == 0) {
                        rc.close()
                    }
                }
            }
        }
        fresh = ByteArray(size)

        remaining = size
        // 当前轮次，用来判断同一槽位在本轮是否已经收到过值
        var roundRandomToken = 1.toByte()

        while (true) {
            // getOrNull gives null only once the channel is closed and drained, and that ends the
            // loop.
            val first = rc.receiveCatching().getOrNull() ?: break
            // 收一批同时到达的多路信号：先刷新槽位，再尝试继续从 channel 取值
            var nextIdx = first.index
            var nextVal = first.value
            // Example: queued (0,a),(1,b) fill both slots in one batch, so transform sees [a,b];
            // queued (0,a),(0,a2) stop at the second value, so a is overwritten and only a2 is
            // seen.
            do {
                val old = elementData[nextIdx]
                elementData[nextIdx] = nextVal
                if (old === unset) remaining--
                if (fresh[nextIdx] == roundRandomToken) break
                fresh[nextIdx] = roundRandomToken
                val tryNext = rc.tryReceive().getOrNull() ?: break
                nextIdx = tryNext.index
                nextVal = tryNext.value
            } while (true)

            if (remaining == 0) {
                val distinct = fallback()
                if (distinct != null) {
                    // copyInto needs distinct to hold at least size elements, and transform then
                    // gets a copy that later rounds do not overwrite.
                    elementData.copyInto(distinct)
                    transform(collector, distinct)
                } else {
                    transform(collector, elementData)
                }
            }
            // The byte wraps around, so round numbers repeat after 256 rounds.
            roundRandomToken = (roundRandomToken + 1).toByte()
        }
    }
}
