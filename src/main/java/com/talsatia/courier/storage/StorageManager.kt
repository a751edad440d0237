package com.talsatia.courier.storage

import android.content.Context
import com.data.error.ApiException
import com.google.gson.Gson

object StorageManager {

    interface Storage {
        /** Throws ApiException when nothing is stored under the key. */
        fun <T> read(key: String, type: Class<T>): T

        fun write(key: String, value: Any)
    }

    /** Keeps values as JSON in the app's shared preferences. */
    class PreferencesStorage(context: Context) : Storage {

        private val preferences = context.getSharedPreferences("storage", Context.MODE_PRIVATE)
        private val gson = Gson()

        override fun <T> read(key: String, type: Class<T>): T =
            gson.fromJson(preferences.getString(key, null), type) ?: throw ApiException("nothing stored under $key")

        override fun write(key: String, value: Any) {
            preferences.edit().putString(key, gson.toJson(value)).apply()
        }
    }
}
