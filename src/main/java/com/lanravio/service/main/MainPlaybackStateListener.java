/*
 * Implements AudioPlayer.PlaybackStateListener, declaring no methods and holding only its
 * MainActivity.
 */
package com.lanravio.service.main;

import com.lanravio.service.utils.play.AudioPlayer;

class MainPlaybackStateListener
  implements AudioPlayer.PlaybackStateListener
{
  final MainActivity activity;
  
  MainPlaybackStateListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
}
