/*
 * Distinguishes three kinds of media item: video, photo and audio.
 */
package drarovik.utils;

public enum MediaType {
    VIDEO, PHOTO, AUDIO
}
