package com.obleno.common.geocoding

/**
 * Splits the string into chunks of words, each padded with spaces to [width].
 *
 * @param width chunk width
 * @return list of chunks
 */
internal fun String.splitIntoChunks(width: Int): List<String> {
    // The collected chunks and the chunk being built.
    val chunkedRows = ArrayList<String>()
    val outSb = StringBuilder()
    // True until the current chunk holds its first word.
    var r = true

    // Splitting values by space/return symbol with or without series of same symbols.

    val rows: List<String> = split("( |\n|\r|\n\r)+".toRegex())

    // Each row process.

    for (row in rows) {
        // A chunk is closed before it overflows, but a single word longer than width still forms
        // its own oversized chunk.
        if (outSb.length + row.length > width) {
            // Pad the chunk with spaces up to the width.

            outSb.append(" ".repeat((width - outSb.length).coerceAtLeast(0)))
            chunkedRows.add(outSb.toString())
            // Start a new chunk.

            outSb.setLength(0)
            r = true
        }
        // Separate words with a space after the first one.

        if (r) {
            r = false
        } else {
            outSb.append(' ')
        }
        // Adding row to the result string.

        outSb.append(row)
    }
    // An empty or blank input with no words still adds one padded chunk, since an empty word is
    // appended.
    if (outSb.isNotEmpty()) {
        // Pad the chunk with spaces up to the width.

        chunkedRows.add(outSb.append(" ".repeat((width - outSb.length).coerceAtLeast(0))).toString())
    }

    return chunkedRows.toList()
}
