package com.talsatia.courier.state.usecase

import com.galnerio.database.dao.CourierDao
import com.galnerio.database.dao.StepDao

/**
 * The courier's state and the delivery step state, kept in the app database.
 */
class StateRepository(private val stepDao: StepDao, private val courierDao: CourierDao)
