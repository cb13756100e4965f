package com.telravex.healthcheck.net

import java.io.IOException

class ApiException(val code: Int, message: String) : IOException(message)
