package com.belvonia.stardust.misc

typealias StardustUtils = com.belvonia.stardust.core.StardustUtils
