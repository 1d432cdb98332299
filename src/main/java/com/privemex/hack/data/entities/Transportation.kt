/*
 * Describes one transfer read from JSON: service and detail names, partner, airport and town, with
 * begin and end dates kept as unparsed strings.
 */
package com.privemex.hack.data.entities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only the begin date, its fallback begin date and the transfer type are typed as nullable, so
 * callers must handle null for those three.
 */
data class Transportation(
    @SerializedName("service_name")val serviceName: String,
    @SerializedName("service_alias")val serviceAlias: String,
    @SerializedName("servicedetail_name")val serviceDetailName: String,
    @SerializedName("servicedetail_individual")val serviceDetailIndividual: String,
    @SerializedName("datebeg")val beginDate: String?,
    @SerializedName("datebeg_if_null")val beginDateIfEmpty: String?,
    @SerializedName("dateend")val endDate: String,
    @SerializedName("airport")val airport: String,
    @SerializedName("airoport_town")val town: String,
    @SerializedName("partner")val partner: String,
    @SerializedName("transfer_type")val transferType: String?
):Serializable
