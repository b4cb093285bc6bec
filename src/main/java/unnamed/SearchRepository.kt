package unnamed

import com.velvitix.pokerrecorder.network.api.SearchApiService

/** Fuzzy search calls. */
class SearchRepository(val api: SearchApiService, val networkService: AuthRepository)
