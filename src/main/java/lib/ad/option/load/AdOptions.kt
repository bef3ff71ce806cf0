package lib.ad.option.load

/** Options of an ad load; a native ad's renderer is one. */
open class AdOptions
