// Stands in for androidx.datastore's internal InitializerApi (updateData), library residue.
package migration

interface DataUpdater {
    suspend fun update(step: MigrationStep)
}
