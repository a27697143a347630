/*
 * Stand-in for the app host's error type of the script side (the host runtime is not served by any
 * registry): only the member this plug-in overrides.
 */
package io.dcloud.uniapp

interface IUniError {
    var errCode: Number
}
