package recordflow

import kotlinx.coroutines.flow.FlowCollector

/** A collector of a records flow; RecordCollectorContinuation resumes its emit. */
interface RecordFlowCollector : FlowCollector<Any?>
