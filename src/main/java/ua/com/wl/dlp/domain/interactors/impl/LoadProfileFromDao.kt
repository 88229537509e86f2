/*
 * Returns the profile that the DAO reads, which may be null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal suspend fun loadProfileFromDao(consumerDao: ConsumerDao): Profile? = consumerDao.getProfile()
