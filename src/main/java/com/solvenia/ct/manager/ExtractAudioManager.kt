package com.solvenia.ct.manager

/**
 * Description: ExtractAudioManager
 */
object ExtractAudioManager
