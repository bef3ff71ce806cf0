/*
 * Stand-in for the private kit's flow path (com.tz.gg.appproxy, not served): the parameters that
 * tell where a scene page was opened from, for its reports.
 */
package com.tz.gg.appproxy.config.bean

class FlowPath(val param: Map<String, Any?>?)
