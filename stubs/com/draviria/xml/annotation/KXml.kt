// Stand-in for the maker's in-house layout-to-code library's annotation (com.draviria.xml.annotation.KXml),
// which no registry serves: it names the layouts a view inflates; without the code generator the layouts
// are inflated from XML, so the annotation only records their names.
package com.draviria.xml.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class KXml(vararg val value: String)
