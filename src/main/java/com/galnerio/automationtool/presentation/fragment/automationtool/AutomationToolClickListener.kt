package com.galnerio.automationtool.presentation.fragment.automationtool

import com.galnerio.automationtool.domain.entity.ButtonAction

interface AutomationToolClickListener {

    // a button's action, or a link's url when the link has no flags
    fun onClick(action: ButtonAction?, url: String?)

    // a link's url with the names of its flags
    fun onClick(url: String, flags: Array<String>)
}
