/*
 * Declares an empty class with no fields or members.
 */
package ua.com.wl.dlp.data.api.responses

class ResponseType
