package dev.dorraro.cynosure

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** The library's logger. */
object Cynosure : Logger by LoggerFactory.getLogger("cynosure")

/** Marks API that is meant for Cynosure itself. */
annotation class CynosureInternal
