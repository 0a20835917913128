package kz.dalbera.data.repository

import kz.dalbera.data.storage.database.entity.all.VisaTypeEntity

/**
 * Orders visa type entities ascending by id, the same ordering as the first comparator.
 */
class VisaTypeEntityIdComparatorSecond : Comparator<VisaTypeEntity> {
    override fun compare(o1: VisaTypeEntity, o2: VisaTypeEntity): Int {
        return compareValues(o1.id, o2.id)
    }
}
