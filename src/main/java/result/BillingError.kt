package result

/**
 * An error code; [noError] is the code that stands for no error.
 */
interface BillingError {
    val value: String
    val noError: String
}
