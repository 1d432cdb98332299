/*
 * Login response model holding a list of data entries, a numeric code, a status string and a list
 * of errors.
 */
package com.privemex.hack.data.api.json

import java.util.ArrayList

data class LoginJson(val data: ArrayList<Data>, val code: Int, val status: String, val error: ArrayList<ErrorJson>)
