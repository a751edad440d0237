package com.data.mapper

interface Mapper<A, B> {
    fun map(from: A): B
}
