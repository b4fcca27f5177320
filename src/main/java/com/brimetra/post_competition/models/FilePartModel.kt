/*
 * Groups a part key, a replaceable file and its content type.
 */
package com.brimetra.post_competition.models

import java.io.File

class FilePartModel(val key: String, var file: File, val content_type: String)
