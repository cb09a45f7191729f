package com.example.umar

/**
 * One row of a names list: the Arabic name, a second text, the English meaning and the numbered
 * label.
 */
class NameModel(val arabicName: String, val text: String, val meaning: String, val name: String)
