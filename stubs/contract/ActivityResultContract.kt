// Stands in for the untyped use of androidx.activity's ActivityResultContract: the real class with input and output typed Any?.
package contract

typealias ActivityResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
