/*
 * Converts between stored NotificationEntity rows and NotificationItem models through two
 * companion transform overloads, picked by argument type.
 */
package com.privemex.hack.domain.mappers

import com.privemex.hack.data.dao.NotificationStatuses
import com.privemex.hack.data.entities.NotificationEntity
import com.privemex.hack.domain.models.NotificationItem

class NotificationsMapper {

    companion object {

        // Entity to Item
        fun transform(obj: NotificationEntity): NotificationItem {
            // isRead is derived here and is true only when status equals
            // NotificationStatuses.STATUS_READ. status is still copied alongside it.
            return NotificationItem(
                obj.id,
                obj.title,
                obj.status == NotificationStatuses.STATUS_READ,
                obj.description,
                obj.status,
                obj.time,
                obj.typeId)
        }

        // Item to Entity
        fun transform(obj: NotificationItem): NotificationEntity {
            // isRead is dropped and only status goes back. On a round trip, status therefore
            // overrides any isRead that disagrees with it.
            return NotificationEntity(
                obj.id,
                obj.title,
                obj.description,
                obj.time,
                obj.status,
                obj.typeId)
        }
    }
}
