// Stand-in for drake Net's UrlRequest: a request without body (GET and the like).
package com.drake.net.request

open class UrlRequest : BaseRequest()
