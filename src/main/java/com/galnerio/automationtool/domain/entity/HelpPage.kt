/*
 * Domain form of a help page: title, id, layout and sections of items with an optional header and
 * footer. Enums replace the response's layout and header-type strings, and footer type and tag
 * style have no response counterpart.
 */
package com.galnerio.automationtool.domain.entity

data class HelpPage(
    val title: String,
    val id: String,
    val layout: HelpLayout,
    val sections: List<HelpSection>
)

enum class HelpLayout { LIST, GRID }

data class HelpSection(
    val header: SectionHeader?,
    val footer: SectionFooter?,
    val items: List<HelpItem>
)

data class SectionHeader(val type: HeaderType, val title: String, val tag: Tag?)

enum class HeaderType { ORDER_INFO, SIMPLE }

data class SectionFooter(val type: FooterType, val title: String, val action: ButtonAction)

enum class FooterType { DISPATCHER_CHAT }

data class Tag(val style: TagStyle, val text: String)

enum class TagStyle { DEFAULT }
