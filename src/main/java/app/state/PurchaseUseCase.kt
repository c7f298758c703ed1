package app.state

import javax.inject.Inject

class PurchaseUseCase @Inject constructor(
    val repository: BillingRepository
)
