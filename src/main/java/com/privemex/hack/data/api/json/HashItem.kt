/*
 * Response model holding a single nullable hash string.
 */
package com.privemex.hack.data.api.json

class HashItem(val hash: String?) {
}
