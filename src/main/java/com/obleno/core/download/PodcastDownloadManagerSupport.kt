/*
 * Declares an empty public class that has no members or behaviour.
 */
package com.obleno.core.download

class PodcastDownloadManagerSupport
