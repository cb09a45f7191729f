package com.example.umar

/**
 * File-private, so these keys don't clash with FragAllahName's identical names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
