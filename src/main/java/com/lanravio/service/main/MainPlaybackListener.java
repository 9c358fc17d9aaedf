/*
 * Implements AudioPlayer.PlaybackListener, declaring no methods and holding only its MainActivity.
 */
package com.lanravio.service.main;

import com.lanravio.service.utils.play.AudioPlayer;

class MainPlaybackListener
  implements AudioPlayer.PlaybackListener
{
  final MainActivity activity;
  
  MainPlaybackListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
}
