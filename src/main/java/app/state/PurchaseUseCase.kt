package app.state

import javax.inject.Inject

internal class PurchaseUseCase @Inject constructor(
    val repository: BillingRepository
)
