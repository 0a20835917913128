/*
 * Empty marker interface letting region relation results share one type.
 */
package kz.dalbera.data.storage.database.entity.directions

interface RegionRelationImp
