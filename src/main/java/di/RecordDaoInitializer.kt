/*
 * Each call looks up RecordDao by class in the component's Koin, which hands back the single DAO
 * defined in ModuleRegistry.
 */
package di

import com.hncj.android.repository.db.dao.RecordDao
import org.koin.core.component.KoinComponent

/** The record store's DAO from Koin, for a lazy of the component (kind 2). */
class RecordDaoInitializer(private val component: KoinComponent, private val kind: Int) : () -> RecordDao {
    override fun invoke(): RecordDao = component.getKoin().get(RecordDao::class)
}
