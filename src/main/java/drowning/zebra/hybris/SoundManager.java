/*
 * Plays short sound resources through a SoundPool of at most 5 streams on the music stream.
 * initSounds must run before any other method; addSound loads a resource and maps the caller's
 * index to the pool's sound ID. Playback volume is the current music volume over its maximum, e.g.
 * 7 of 15 gives about 0.47.
 */
package drowning.zebra.hybris;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager
{ 
      private SoundPool mSoundPool; 
      private HashMap<Integer, Integer> mSoundPoolMap; 
      private AudioManager  mAudioManager;
      private Context mContext;
      
      public void initSounds(Context theContext) { 
           mContext = theContext; 
           mSoundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0); 
           mSoundPoolMap = new HashMap<Integer, Integer>(); 
           mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
      } 

      public void addSound(int index, int SoundID) { 
           mSoundPoolMap.put(index, mSoundPool.load(mContext, SoundID, 1)); 
      } 
      
      public void playSound(int index) { 
           float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
           streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
           // An index never added makes get return null, String.valueOf gives "null" and parseInt
           // throws NumberFormatException.
           mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(index))), streamVolume, streamVolume, 1, 0, 1f); 
      }
      public void stopSound(int indexplay) { 
           mSoundPool.stop(indexplay); 
      }
      
      /**
       * Loops without end (loop count -1) and returns the stream ID that stopSound needs.
       */
      public int playLoopedSound(int index) {           
           float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
           streamVolume = streamVolume / mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); 
           return mSoundPool.play(Integer.parseInt(String.valueOf(mSoundPoolMap.get(index))), streamVolume, streamVolume, 1, -1, 1f); 
      }
      
}
