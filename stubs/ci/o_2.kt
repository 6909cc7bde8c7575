// Stand-in for kotlinx.coroutines' child handle (library residue).
package ci

import kotlinx.coroutines.Job

class o_2(val parent: Job?)
