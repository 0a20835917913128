// Stand-in for com.jivosite.sdk.support.builders.ContactInfo (Jivo chat SDK): the client's
// contact details shown to the operator.
package com.jivosite.sdk.support.builders

class ContactInfo private constructor() {

    var name: String? = null
    var phone: String? = null
    var description: String? = null

    companion object {
        fun build(block: ContactInfo.() -> Unit): ContactInfo = ContactInfo().apply(block)
    }
}
