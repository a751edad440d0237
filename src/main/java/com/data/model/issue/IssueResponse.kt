package com.data.model.issue

/** An issue the courier reports on a delivery (sent as the request body). */
data class IssueResponse(
    val deliveryId: Long,
    val description: String
)
