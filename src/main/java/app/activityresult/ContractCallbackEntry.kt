/*
 * Pairs a result contract with its callback so that one registry key maps to both.
 */
package app.activityresult

import contract.ActivityResultContract

class ContractCallbackEntry(contract: ActivityResultContract, callback: ResultCallback) {
    val callback: ResultCallback = callback
    val contract: ActivityResultContract = contract
}
