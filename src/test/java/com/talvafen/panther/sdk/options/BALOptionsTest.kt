/*
 * Checks how BALOptions splits a key into an API URL and an API key. A custom- key names the host
 * and keeps its final part as the key, a marked key with a dash picks the marked server, and a key
 * without a dash keeps the region's URL.
 */
package com.talvafen.panther.sdk.options

import org.junit.Assert.assertEquals
import org.junit.Test

class BALOptionsTest {

    @Test
    fun customKeyNamesTheBackendHostAndKeepsOnlyTheKeyPart() {
        val local = BALOptions("custom-localhost:8080-demo", "", "")
        assertEquals("http://localhost:8080/api/v1.3/", local.apiUrl)
        assertEquals("demo", local.apiKey)
        assertEquals("https://example.org/api/v1.3/", BALOptions("custom-example.org-k", "", "").apiUrl)
    }

    @Test
    fun markedKeysNeedADashElseTheRegionUrlStands() {
        val staging = BALOptions("staging-abc", "", "")
        assertEquals("https://staging.zaltevex.com/api/v1.3/", staging.apiUrl)
        assertEquals("abc", staging.apiKey)
        // qakey has no dash, so the whole string stays the key and the given region's URL is used.
        val qa = BALOptions("qakey", "", "", BALOptions.BALRegion.UNITED_STATES)
        assertEquals(BALOptions.BALRegion.UNITED_STATES.baseUrl, qa.apiUrl)
        assertEquals("qakey", qa.apiKey)
    }
}
