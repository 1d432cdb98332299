/*
 * Wraps a list of PhoneEntity records under the property phones.
 */
package com.privemex.hack.data.entities

import java.io.Serializable

class PhonesEntities(
    val phones: List<PhoneEntity>
): Serializable
