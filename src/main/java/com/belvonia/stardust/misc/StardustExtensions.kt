package com.belvonia.stardust.misc

typealias StardustExtensions = com.belvonia.stardust.core.StardustUtils
