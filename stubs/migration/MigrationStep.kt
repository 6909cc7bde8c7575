// Stands in for androidx.datastore's runMigrations block, library residue.
package migration

import kotlin.coroutines.Continuation

class MigrationStep(
    val migrations: List<*>,
    val cleanUps: ArrayList<suspend () -> Unit>,
    val completion: Continuation<*>?
)
