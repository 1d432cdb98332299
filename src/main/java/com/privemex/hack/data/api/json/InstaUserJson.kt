/*
 * Wraps the profile under the JSON key data.
 */
package com.privemex.hack.data.api.json

class InstaUserJson(val data: InstaData) {
}
