/*
 * Plays a single sound, always stored under key 1, through a SoundPool of at most 2 streams on the
 * music stream. initSounds must run first, then addSound; calling addSound again replaces the
 * mapping. Volume is the current music volume over its maximum.
 */
package drowning.zebra.hybris;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManagerLatir
{ 
      private SoundPool mSoundPool; 
      private HashMap<Integer, Integer> mSoundPoolMap; 
      private AudioManager  mAudioManager;
      private Context mContext;
      
      public void initSounds(Context theContext) { 
           mContext = theContext; 
           mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0); 
           mSoundPoolMap = new HashMap<Integer, Integer>(); 
           mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
      } 

      public void addSound(int SoundID) { 
           mSoundPoolMap.put(1, mSoundPool.load(mContext, SoundID, 1)); 
      } 
      
      public void playSound() { 

    	  float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
           streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
           // Before addSound the map has no key 1, so parseInt gets "null" and throws
           // NumberFormatException.
           mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(1))), streamVolume, streamVolume, 1, 0, 1f); 
      }
      public void stopSound(int indexplay) { 
           mSoundPool.stop(indexplay); 
      }
      
      public void killSound() {
    	  // Releases the pool; later play or stop calls need a fresh initSounds.
    	  mSoundPool.release();
      }      

      /**
       * Loops until stopped and returns the stream ID for stopSound.
       */
      public int playLoopedSound() {           
           float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
           streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
           return mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(1))), streamVolume, streamVolume, 1, -1, 1f); 
      }
}
