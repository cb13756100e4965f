/*
 * Marker interface with no members, implemented by list item types.
 */
package com.telravex.healthcheck.base

interface BaseItemBean {
}
