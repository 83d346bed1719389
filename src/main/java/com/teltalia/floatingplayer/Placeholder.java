/*
 * Empty class; it declares no fields or methods.
 */
package com.teltalia.floatingplayer;

class Placeholder {
}
