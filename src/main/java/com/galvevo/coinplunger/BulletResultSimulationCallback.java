/*
 * Runs one logic pass of a physics coin game on each call to run. Each pass spawns player coins,
 * queued coins and timed prizes as rigid bodies, animates the level-up gate and the shakes,
 * handles the bomb, regenerates cash and stamina, steps the physics world and refreshes HUD
 * counters. Nearly all shared state is static on MainAct: other code raises request flags such as
 * need_to_add, req_dropBomb, req_addWalls, dropBombCoin and gimmeBonus, and this class serves and
 * clears them. The elapsed time tf, capped at 100 ms, is measured after the spawn and gate steps,
 * so those steps use the previous pass's tf. The loop sets thread_running to false at the end of
 * its body, so a call repeats only if another thread sets it back to true before the loop test.
 */
package com.galvevo.coinplunger;

import android.os.Handler;
import android.os.Vibrator;

import com.galvevo.utils.MeshGeometry;
import com.galvevo.utils.SoundManager;
import com.galvevo.utils.fMath;
import com.galvevo.utils.meshManager;
import com.galvevo.utils.HUDHash;
import com.galvevo.utils.GameObjectsTypes;
import com.galvevo.utils.MaterialHash;
import com.galvevo.utils.MeshHash;

import org.lantatro.bullet.Bullet;
import org.lantatro.bullet.MotionState;
import org.lantatro.bullet.RigidBody;
import org.lantatro.bullet.Transform;
import org.lantatro.bullet.util.Quaternion;
import org.lantatro.bullet.util.Vector3;

/**
 * Keeps the pass clock and the due time of each timed prize as instance fields. Everything else it
 * reads and writes lives on MainAct or on the Bullet wrapper passed to the constructor.
 */
class BulletResultSimulationCallback implements Runnable {
	
	public int debugFrameCount = 0;
	long ct=0;
	int moveDirection=-1;
	int lastMoveDirection;
	/**
	 * Scratch vectors reused for every impulse in levelUpShakerBurner_update; they are overwritten
	 * for each body, so they carry nothing between calls.
	 */
	Vector3 tmp=new Vector3();
	Vector3 tmpPoint=new Vector3(0,0,0);
	/**
	 * Identity rotation (0,0,0,1), since sin(0) is 0 and cosDeg(0) is 1.
	 */
	Quaternion zeroQuat=new Quaternion(0,0,fMath.sin(0),fMath.cosDeg(0));
	public Vibrator vibro;
	private Bullet bullet;
	float mAngle=0;
	float svarkaAng=0;
	long timechecker=0;
	boolean alreadycounted=false;
	float lastbombX,lastbombY,lastbombZ;
	float bombR=0;
    /**
     * Absolute due times in ms for each timed prize. multipleBonusPause is a ms delay subtracted
     * from the clock in every due test, so it pushes all of them back together.
     */
    long nexttimeBonusCoin,nexttime5BonusCoin,multipleBonusPause,nexttimeDicePrize,nexttimeRingPrize,nexttimeCrystalPrize,nexttimeBearPrize,nexttimeStarPrize;
	/**
	 * Wall-clock ms of the previous pass; tf is measured from it and drop_bonus compares due times
	 * against it.
	 */
	long gameUpdaterCurTime=0;
	int cf=0;
	int coins_dropped=0;
	int timeElapsed=0;
	long tf;
	private Handler mHandler;
	   
	/**
	 * Schedules each timed prize at a random moment 0 to 600000 ms (within 10 minutes) after
	 * construction. The first fire coin is fixed at 340000 ms from now.
	 */
	public BulletResultSimulationCallback(Bullet bullet,Vibrator vi) {
		
		vibro=vi;
		this.bullet=bullet;
		gameUpdaterCurTime = System.currentTimeMillis();
		
		nexttimeBonusCoin=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		MainAct.nexttimeFireCoin=gameUpdaterCurTime+280000+60000;
		
		nexttime5BonusCoin=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		nexttimeRingPrize=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		nexttimeDicePrize=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		
		nexttimeCrystalPrize=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		nexttimeBearPrize=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		nexttimeStarPrize=(long)(gameUpdaterCurTime + MainAct.random.nextFloat()*(10f * 60f * 1000f));
		multipleBonusPause=0;
	}
	public void run() {
	
		MainAct.thread_running=true;
		while(MainAct.thread_running) {
	
		dropCoin();
		
		dropNearCoin();
		levelUpShakerBurner_update();
		drop_bonus();
		
		
		// tf is taken only here, after the spawn and gate steps, so those steps used the previous
		// pass's tf (0 on the first pass).
		ct = System.currentTimeMillis();
		
		tf=ct-gameUpdaterCurTime;
		
		//limit the simulation step
		if(tf>100) tf=100;
		
		// Bomb requests raised elsewhere are served on this thread, before the physics step.
		if(MainAct.req_dropBomb){
			MainAct.dropBomb();
			MainAct.req_dropBomb=false;
		}
		// Raised by the blast in levelUpShakerBurner_update earlier in this same pass, so the bomb
		// body leaves right after its impulses are applied.
		if(MainAct.req_removeBomb){
			bullet.removeRigidBody(MainAct.bomb);
			MainAct.bomb=null;
			MainAct.req_removeBomb=false;
			SoundManager.playSound("BombBoom",1f,1f);
		}
		// The bomb on the board goes off when its countdown reaches 0.
		if(MainAct.bomb!=null){
			// bombTimer counts down in ms by the capped tf. baraboom takes effect on the next
			// pass, because levelUpShakerBurner_update runs before this point.
			MainAct.bombTimer-=tf;
			if(MainAct.bombTimer<=0) MainAct.baraboom=true;
		}
		
		cash_update();
			 
		
		float fps = OpenGLRenderer._fps;		
		if(fps<18){
			// gameUpdaterCurTime still holds the previous pass's clock here. The automatic bomb
			// needs a frame rate under 18, more than 300000 ms (5 minutes) since lastBombTime, and
			// more than 50 bodies.
			long  lastbomb=gameUpdaterCurTime - MainAct.lastBombTime;
			if(lastbomb>1000*60*5 && bullet.rigidBodies.size()>50){
				// A one-in-n chance per pass: at 12 fps n is 3, and below 5 fps n is 1, so it
				// always fires.
				if(MainAct.random.nextInt((int)(fps/5)+1)==0){
					 MainAct.requestDropBomb();
				}
			}
		}
		
		
		
		
		// Steps the world by the capped elapsed time in seconds, 0.1 at most. Bodies spawned
		// earlier in this pass take part.
		bullet.doSimulation(tf/1000f, 1,MainAct.renderer.fixedTimeStep);
		
		walls_update();
		
		
		// Moves to ct, which was read before the physics step, so time spent inside the step
		// counts toward the next tf.
		gameUpdaterCurTime = ct;
		udate_indicatorLine();
		// Advances a fixed 55 per pass, regardless of tf.
		svarkaAng+=55f;
		update_stamina();
		
		
		// Ends the loop after this pass unless another thread sets the flag back in time; the
		// particle update below still runs once.
		MainAct.thread_running=false;
		MainAct.mParticleSystem.update(tf/1000f);
		}//while
		MainAct.thread_exit=true;
	}
	
	/**
	 * Runs the level-up gate and the one-shot shake and blast, using the previous pass's tf. While
	 * gate_up, the gate rises 0.0025 per ms divided by Scaling, and once it reaches 8/Scaling it
	 * falls at 0.055 per ms. Example with Scaling 1 and 20 ms passes: the rise is 0.05 per pass,
	 * about 160 passes, and the fall takes under 150 ms.
	 */
	private void levelUpShakerBurner_update(){
	if(MainAct.level_up){
		if(MainAct.gate_up){
			
			
			MainAct.gateZ+=0.0025f*tf/MainAct.renderer.Scaling;
			// Saves the direction only once; without the != 0 test, later passes would overwrite
			// the saved value with 0.
			if(moveDirection!=0){
				lastMoveDirection=moveDirection;
				moveDirection=0;
			}
			if(MainAct.gateZ>=8f/MainAct.renderer.Scaling){
				MainAct.gate_up=false;
				SoundManager.playSound("GateDown",1,1);
			}
			
		}
		else
		{
			// If the next fall step would reach or pass 0, the gate is pinned at 0 and the level
			// completes, instead of stepping below zero.
			if(MainAct.gateZ-0.055f*tf/MainAct.renderer.Scaling<=0){
				MainAct.gateZ=0;
				MainAct.shake_it=true;
				MainAct.level_up=false;
				MainAct.camShake=100;
				SoundManager.playSound("GateBoom",1,1);
				vibro.vibrate(100);
				moveDirection=lastMoveDirection;
				// The level's coin target is deducted from the score, which is floored at 0.
				bullet.Scores-=bullet.CoinsToGo;
				if(bullet.Scores<0) bullet.Scores=0; // !!! level scores to zero				
				// Raises the target by 25% and rounds down to a multiple of 10: 100 gives 125 and
				// then 120; 120 gives 150.
				bullet.CoinsToGo=(int)(bullet.CoinsToGo*1.25f)/10*10;
				bullet.LevelNum++;
				// The cash regeneration delay in ms drops by 1000 for every five levels from 40000
				// (level 10 gives 38000) and is held at 20000 or more.
				MainAct.initialRegentime=40000-bullet.LevelNum/5*1000;
				if(MainAct.initialRegentime<20000) MainAct.initialRegentime=20000;
				MainAct.hud.setNumber(bullet.LevelNum,HUDHash.levelnum);
				MainAct.hud.setNumber(bullet.CoinsToGo,HUDHash.coinstogoT);
			}else{
			MainAct.gateZ-=0.055f*tf/MainAct.renderer.Scaling;
			}
		}//else
	}
	// camShake is a ms countdown, set to 100 after a gate slam. While it runs, only the Z offset
	// gets a fresh random value in [0,1) each pass.
	if(MainAct.camShake>0){
		MainAct.camShake-=tf;
		MainAct.camShakeX=0;
		MainAct.camShakeY=0;
		MainAct.camShakeZ=MainAct.random.nextFloat();
	} else {
		MainAct.camShakeZ=0;
		MainAct.camShakeY=0;
		MainAct.camShakeX=0;
	}
	// Both effects visit every body through keyAt, so body keys need not be contiguous. Each body
	// is woken before its impulse so that sleeping bodies react.
	if(MainAct.shake_it || MainAct.baraboom){
		
        for(int i=0; i < bullet.rigidBodies.size(); ++i)
        {   int key = bullet.rigidBodies.keyAt(i);
            RigidBody co = bullet.rigidBodies.get(key);
           if(MainAct.shake_it){
        	  // Random contact point in [0,1) per axis. The impulse has x in [-5,5), y in (-10,0]
        	  // and z in [0,50).
        	  tmpPoint.x=MainAct.random.nextFloat();
        	  tmpPoint.y=MainAct.random.nextFloat();
        	  tmpPoint.z=MainAct.random.nextFloat();
        	  tmp.x=(MainAct.random.nextFloat()-0.5f)*10;
        	  tmp.y=-Math.abs(MainAct.random.nextFloat())*10;
        	  tmp.z=(MainAct.random.nextFloat())*5*10;
        	  bullet.setActive(co, true);
        	  bullet.applyImpulse(co, tmp, tmpPoint);
           }
           if(MainAct.baraboom){
        	   // push bodies away from the bomb, falling off with squared distance
        	   tmpPoint.x=0;
         	   tmpPoint.y=0;
         	   tmpPoint.z=0;
         	   // Needs MainAct.bomb to be non-null; baraboom is only raised while a bomb exists.
         	   // The offset divided by its squared length has length 1/Distance, so the impulse
         	   // length is |gravity|/Distance: at distance 2 it is half of |gravity|. It points
         	   // away from the bomb when gravity is negative.
         	   float vectBombToCoinX=co.motionState.resultSimulation.originPoint.x - MainAct.bomb.motionState.resultSimulation.originPoint.x;
     		   float vectBombToCoinY=co.motionState.resultSimulation.originPoint.y - MainAct.bomb.motionState.resultSimulation.originPoint.y;
     		   float vectBombToCoinZ=co.motionState.resultSimulation.originPoint.z - MainAct.bomb.motionState.resultSimulation.originPoint.z;
     		   float Distance= fMath.Sqrt(vectBombToCoinX*vectBombToCoinX+vectBombToCoinY*vectBombToCoinY+vectBombToCoinZ*vectBombToCoinZ);
         	  
               float distanceSquared=Distance*Distance;
         	   tmp.x=-MainAct.gravity * vectBombToCoinX/distanceSquared;
         	   tmp.y=-MainAct.gravity * vectBombToCoinY/distanceSquared;
         	   tmp.z=-MainAct.gravity * vectBombToCoinZ/distanceSquared;
         	   bullet.setActive(co, true);
         	   bullet.applyImpulse(co, tmp, tmpPoint);        	   
        	   
           }//if
     
        }//for
        // Shaking and the blast are one-shot: after the blast the bomb is taken out.
        MainAct.shake_it=false;
        // req_removeBomb is served later in this same pass by run, which also plays the explosion
        // sound.
        if(MainAct.baraboom){
        	MainAct.baraboom=false;
        	MainAct.req_removeBomb=true;
        }
		
		}//if
		
	}
	/**
	 * Spawns need_to_add_near coins at x 0..49, y -72 and z 116..135, each with the same random
	 * rotation and geometry choice as dropCoin.
	 */
	private void dropNearCoin(){
	if(MainAct.need_to_add_near>0){
	for(int i=0;i<MainAct.need_to_add_near;i++){
		// Both coin geometries are built lazily, only once, and are shared with dropCoin.
		if(MainAct.coinGeom==null){
			MainAct.coinGeom=bullet.createGeometry(MainAct.coinShape, 0.1f, new Vector3(0,0,0));
		}
		
		if(MainAct.coinGeomHull==null){
			MainAct.coinGeomHull=bullet.createGeometry(MainAct.coinShapeHull, 0.1f, new Vector3(0,0,0));
		}
		
		MotionState boxState = new MotionState();
    	boxState.worldTransform=new Transform(new Vector3(MainAct.random.nextInt(50) ,
    														 -(72f),
    														 (135f)-MainAct.random.nextInt(20)));
    	
    	
    	// nextFloat()*4 lies in [0,4), so exactly one branch runs. Its half-angle of 0, 45, 90 or
    	// 135 degrees in the z slot gives a turn of 0, 90, 180 or 270 degrees about z.
    	float rand=MainAct.random.nextFloat()*4;
		if(rand<1){
    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(0),fMath.cosDeg(0));	
    	}else if(rand<2){
    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(45),fMath.cosDeg(45));	
    	}else if(rand<3){
    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(90),fMath.cosDeg(90));
    	}else if(rand<4){//max 4
    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(135),fMath.cosDeg(135));
        }
		float a1,a2,a3,a4;
		a1=boxState.worldTransform.rotation.w;
		a2=boxState.worldTransform.rotation.x;
		a3=boxState.worldTransform.rotation.y;
		a4=boxState.worldTransform.rotation.z;
		// tilt quaternion (x=b2, y=b1, z=b3, w=b4)
		float b1,b2,b3,b4;
		// Identity by default; one of the two branches below always replaces it, because rand lies
		// in [0,2).
		b2=fMath.sinDeg(0);
		b1=0;
		b3=0;
		b4=fMath.cosDeg(0);
		
		// Half-angle 0.5 or 90.5 degrees about x gives a 1 degree tilt, or 181 degrees, which
		// starts the coin flipped with the same small tilt.
		rand=MainAct.random.nextFloat()*2;
		if(rand<1){
			b4=fMath.cosDeg(0.5f);
			b2=fMath.sinDeg(0.5f);
    	}else if(rand<2){
			b4=fMath.cosDeg(90.5f);
			b2=fMath.sinDeg(90.5f);
    	}
		
		// combine the tilt with the base rotation
		float mw=b4*a1 - b2*a2 - b1*a3 - b3*a4;
		float mx=a2*b4 + b2*a1 + b1*a4 - b3*a3;
		float my=a3*b4 + b1*a1 + b3*a2 - b2*a4;
		float mz=a4*b4 + b3*a1 + b2*a3 - b1*a2;
        
        boxState.worldTransform.rotation.w=mw;
        boxState.worldTransform.rotation.x=mx;
        boxState.worldTransform.rotation.y=my;
        boxState.worldTransform.rotation.z=mz;
        // nextInt(3) values 0 and 1 pick coinGeom, so two coins in three use it and the rest use
        // coinGeomHull. With Scaling 1 the size vector is about 11.685 by 11.685 by 8.58.
        if(MainAct.random.nextInt(3)!=2)
        bullet.createAndAddRigidBody( MainAct.coinGeom, boxState, MainAct.coinLinDumping, MainAct.coinAngDumping, MainAct.coinFrict,  1, GameObjectsTypes.Coin,  ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
				 MaterialHash.coin, new Vector3(5.7f/MainAct.renderer.Scaling*2.05f ,5.7f/MainAct.renderer.Scaling*2.05f,1.1f/MainAct.renderer.Scaling*2*3.9f), new Vector3(),  new Vector3());
        else
        bullet.createAndAddRigidBody( MainAct.coinGeomHull, boxState, MainAct.coinLinDumping, MainAct.coinAngDumping, MainAct.coinFrict,  1, GameObjectsTypes.Coin,  ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
				 MaterialHash.coin, new Vector3(5.7f/MainAct.renderer.Scaling*2.05f ,5.7f/MainAct.renderer.Scaling*2.05f,1.1f/MainAct.renderer.Scaling*2*3.9f), new Vector3(),  new Vector3());
        
       
	}//for
	}//if
	// Cleared outside the if, so any request count is served only once.
	MainAct.need_to_add_near=0;
	}//dropNearCoin
	
	/**
	 * Serves at most one player drop per pass and charges 20 stamina. With less than 20 the
	 * request is dropped, not queued, because need_to_add is cleared either way.
	 */
	private void dropCoin(){
		//drop
		if(MainAct.need_to_add && MainAct.stamina>=20){
			
			// When the fire-coin time has passed, no fire coin body exists and the level is above
			// 4, this drop turns into a fire coin. drop_bonus consumes the flag later in the same
			// pass.
			if(gameUpdaterCurTime-MainAct.nexttimeFireCoin>0 && MainAct.fireCoinBody==null && bullet.LevelNum>4){
				MainAct.dropFireCoin=true;
				// Picks one of two sound names, with suffix 1 or 2.
				SoundManager.playSound("Laught"+(MainAct.random.nextInt(2)+1),1,1);
			}else{
				if(MainAct.coinGeom==null){
					MainAct.coinGeom=bullet.createGeometry(MainAct.coinShape, 0.1f, new Vector3(0,0,0));
				}
				
				if(MainAct.coinGeomHull==null){
					MainAct.coinGeomHull=bullet.createGeometry(MainAct.coinShapeHull, 0.1f, new Vector3(0,0,0));
				}
				
				MotionState boxState = new MotionState();
		    	// The coin appears at the touch point's x, at y 24 and z 10.
		    	boxState.worldTransform=new Transform(new Vector3(MainAct.touchPointWorld.x ,
		    															(72f/3),
		    															(10f)));
		    	
		    	
		    	//rotater
		    	float rand=MainAct.random.nextFloat()*4;
		    	if(rand<1){
		    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(0),fMath.cosDeg(0));	
		    	}else if(rand<2){
		    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(45),fMath.cosDeg(45));	
		    	}else if(rand<3){
		    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(90),fMath.cosDeg(90));
		    	}else if(rand<4){//max 4
		    		boxState.worldTransform.rotation=new Quaternion(0,0,fMath.sinDeg(135),fMath.cosDeg(135));
		        }
				
				// Same tilt and quaternion product as in dropNearCoin.
				float a1,a2,a3,a4;
				a1=boxState.worldTransform.rotation.w;
				a2=boxState.worldTransform.rotation.x;
				a3=boxState.worldTransform.rotation.y;
				a4=boxState.worldTransform.rotation.z;
				// tilt quaternion (x=b2, y=b1, z=b3, w=b4)
				float b1,b2,b3,b4;
				b2=fMath.sinDeg(0);
				b1=0;
				b3=0;
				b4=fMath.cosDeg(0);
				
				rand=MainAct.random.nextFloat()*2;
				if(rand<1){
					b4=fMath.cosDeg(0.5f);
					b2=fMath.sinDeg(0.5f);
		    	}else if(rand<2){
					b4=fMath.cosDeg(90.5f);
					b2=fMath.sinDeg(90.5f);
		    	}
				
				// combine the tilt with the base rotation
				float mw=b4*a1 - b2*a2 - b1*a3 - b3*a4;
				float mx=a2*b4 + b2*a1 + b1*a4 - b3*a3;
				float my=a3*b4 + b1*a1 + b3*a2 - b2*a4;
				float mz=a4*b4 + b3*a1 + b2*a3 - b1*a2;
	            
	            boxState.worldTransform.rotation.w=mw;
	            boxState.worldTransform.rotation.x=mx;
	            boxState.worldTransform.rotation.y=my;
	            boxState.worldTransform.rotation.z=mz;
		    	if(MainAct.random.nextInt(3)!=2)bullet.createAndAddRigidBody(  MainAct.coinGeom, boxState, MainAct.coinLinDumping, MainAct.coinAngDumping, MainAct.coinFrict,  1, GameObjectsTypes.Coin, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
		        	   MaterialHash.coin, new Vector3(5.7f/MainAct.renderer.Scaling*2.05f ,5.7f/MainAct.renderer.Scaling*2.05f,1.1f/MainAct.renderer.Scaling*2*3.9f), new Vector3(),  new Vector3());
		    	else bullet.createAndAddRigidBody(  MainAct.coinGeomHull, boxState, MainAct.coinLinDumping, MainAct.coinAngDumping, MainAct.coinFrict,  1, GameObjectsTypes.Coin, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
			        	   MaterialHash.coin, new Vector3(5.7f/MainAct.renderer.Scaling*2.05f ,5.7f/MainAct.renderer.Scaling*2.05f,1.1f/MainAct.renderer.Scaling*2*3.9f), new Vector3(),  new Vector3());
			     
			}
			
			// Charged for either outcome, fire coin or plain coin.
			MainAct.stamina-=20;
				
		 }
		 	MainAct.need_to_add=false;
	}
	
	/**
	 * While Cash is below 50, gives one unit each time the ms countdown regentime runs out. At 50
	 * or more, the timer is held at full and its text is hidden.
	 */
	private void cash_update(){
		 if(bullet.Cash<50){
    		  MainAct.hud.visibleText(HUDHash.regentime, true);
    	      // When this step would reach zero, the unit is given and the timer restarts from
    	      // initialRegentime. The leftover part of tf is not carried over.
    	      if(MainAct.regentime-tf<=0) {
    	    	  bullet.Cash++; 
    	    	  //changes of color
    	    	  	if(bullet.Cash<1){
    	    	  		MainAct.hud.setRGBAC(HUDHash.cash, 0.61F,0.61F,0.61F,1.0F);
    	    	  		MainAct.hud.setRGBAT(HUDHash.cashT , 1.0F,0.6627451F,0.3254902F,1.0F);
    	    	  		MainAct.hud.setRGBAT(HUDHash.regentime , 1.0F,0.6627451F,0.3254902F,1.0F);
    	    	  	}else{
    	    	  		MainAct.hud.setRGBAC(HUDHash.cash, 1.0F,1.0F,1.0F,1.0F);
    	    	  		MainAct.hud.setRGBAT(HUDHash.cashT , 0.27058825F,0.15686275F,0.12941177F,1.0F);
    	    	  		MainAct.hud.setRGBAT(HUDHash.regentime , 0.27058825F,0.15686275F,0.12941177F,1.0F);
    	    	  	}
	    	      MainAct.hud.setNumber(bullet.Cash, HUDHash.cashT); 
	    	      MainAct.regentime=MainAct.initialRegentime;
	    	      MainAct.hud.setNumber((int)(MainAct.regentime/1000), HUDHash.regentime);
	       	  }
	          else{
	    	      MainAct.regentime-=tf;
	    	      }
    	      // Shows whole seconds: 38000 ms shows 38.
    	      MainAct.hud.setNumber((int)(MainAct.regentime/1000), HUDHash.regentime);
    	     
		  }else{
			MainAct.regentime=MainAct.initialRegentime;
			MainAct.hud.visibleText(HUDHash.regentime, false);
		  }
	}
	
	/**
	 * An add request is served first. Otherwise the wall icon shows WallsTimer in whole seconds
	 * while it is positive. Once it is 0 or less, removeWalls and the hiding run on every pass.
	 */
	private void walls_update(){
		if(MainAct.req_addWalls){
			MainAct.addWalls();
			MainAct.req_addWalls=false;
		}else{
			if(MainAct.bullet.WallsTimer>0){
				MainAct.hud.visible(HUDHash.wall,true); 
				MainAct.hud.visibleText(HUDHash.wallT, true);
				MainAct.hud.setNumber((int)(MainAct.bullet.WallsTimer/1000), HUDHash.wallT);
			}else{
				MainAct.removeWalls();
				MainAct.hud.visible(HUDHash.wall,false);
				MainAct.hud.visibleText(HUDHash.wallT, false);
			}
		}
	}
	
	/**
	 * indicatorLastTime counts down from 150 ms and sizes two HUD bars before each decrement. At
	 * 150 they are 5 and 3.6 high, at 75 they are 4.5 and 3.0, and near 0 they approach 4 and 2.4.
	 */
	private void udate_indicatorLine(){
		if(MainAct.indicatorActive){
		    MainAct.hud.setControlHeight(HUDHash.coinstoGoLine0, 4 + MainAct.indicatorLastTime/150);
		    MainAct.hud.setControlHeight(HUDHash.scoreLine, 2.4f + 1.2f*MainAct.indicatorLastTime/150);
		    MainAct.indicatorLastTime-=tf;
		    // On expiry, the timer is rearmed and a new indicatorNum in 0..5 is drawn, redrawing
		    // until it differs from the previous one.
		    if(MainAct.indicatorLastTime<=0f){
		    	MainAct.indicatorLastTime=150f;
		    	MainAct.indicatorPrevNum=MainAct.indicatorNum;
		    	while(MainAct.indicatorNum==MainAct.indicatorPrevNum){
		    		 MainAct.indicatorNum=MainAct.random.nextInt(6);
		    	} 
		    	MainAct.indicatorActive=false;
		    } 
		}
	}
	
	/**
	 * Clamps stamina to [0,100] and lights one HUD segment white per full 20, with the rest grey;
	 * 65 lights three. It then adds 35 per second of tf. The gain comes after the clamp, so
	 * stamina can exceed 100 by one step's gain (3.5 at tf 100) until the next pass.
	 */
	private void update_stamina(){
		if(MainAct.stamina>=100){
			   MainAct.stamina=100;
			    MainAct.hud.setRGBAC(HUDHash.stamina20, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 1f, 1f, 1f, 1f);
			}else if(MainAct.stamina>=80){
				MainAct.hud.setRGBAC(HUDHash.stamina20, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}else if(MainAct.stamina>=60){
				MainAct.hud.setRGBAC(HUDHash.stamina20, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}else if(MainAct.stamina>=40){
				MainAct.hud.setRGBAC(HUDHash.stamina20, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}else if(MainAct.stamina>=20){
				MainAct.hud.setRGBAC(HUDHash.stamina20, 1f, 1f, 1f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}else if(MainAct.stamina>=0){
				MainAct.hud.setRGBAC(HUDHash.stamina20, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}else if(MainAct.stamina<0){
				MainAct.stamina=0;
				MainAct.hud.setRGBAC(HUDHash.stamina20, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina40, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina60, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina80, 0.61f, 0.61f, 0.61f, 1f);
			    MainAct.hud.setRGBAC(HUDHash.stamina100, 0.61f, 0.61f, 0.61f, 1f);
			}
			MainAct.stamina+=tf/1000f*35;
			
	}
	
	/**
	 * Spawns timed prizes and flag-requested special coins. Each timed prize adds 5000 to 20000 ms
	 * to multipleBonusPause, so a prize checked later in the same call must be overdue by more
	 * than that to drop as well.
	 */
	private void drop_bonus(){
		// Counts down only while positive, so it can end below zero by up to one tf. That moves
		// every due time earlier by the same amount.
		if(multipleBonusPause>0)
		multipleBonusPause-=tf;
		
		// Due once the clock minus the pause passes nexttimeBonusCoin. The next due time is 180000
		// ms plus up to 600000 ms later, that is 3 to 13 minutes.
		if( (gameUpdaterCurTime - multipleBonusPause - nexttimeBonusCoin) >0){
			nexttimeBonusCoin=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			// prizeCoinGeom is shared by the bonus, bomb, frost and fire coins; the random vector
			// is drawn only on the call that creates it.
			if(MainAct.prizeCoinGeom==null){
				MainAct.prizeCoinGeom=bullet.createGeometry(MainAct.prizeCoinShape, 0.15f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0f),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat()*3.14f;
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/2),fMath.cos(rand/2));
	    	// rnd 0..4 is added to both PrizeCoinRed and coinred, so these five type constants and
	    	// five material constants must stay in matching order.
	    	int rnd=MainAct.random.nextInt(5);
			bullet.createAndAddRigidBody(  MainAct.prizeCoinGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.PrizeCoinRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
	        	   MaterialHash.coinred+rnd, new Vector3(6.5f/MainAct.renderer.Scaling*(1f+1f) ,6.5f/MainAct.renderer.Scaling*(1f+1f),10f), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		// Bomb and frost coins are driven by flags only: they ignore the pause, add nothing to it,
		// and spawn once before their flag is cleared.
		if(MainAct.dropBombCoin){
			if(MainAct.prizeCoinGeom==null){
				MainAct.prizeCoinGeom=bullet.createGeometry(MainAct.prizeCoinShape, 0.15f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat()*3.14f;
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/2),fMath.cos(rand/2));
	    	
			bullet.createAndAddRigidBody(  MainAct.prizeCoinGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.PrizeCoinWhite, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
	        	   MaterialHash.coinbomb, new Vector3(6.5f/MainAct.renderer.Scaling*(1f+1f) ,6.5f/MainAct.renderer.Scaling*(1f+1f),10f), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			MainAct.dropBombCoin=false;
		}
		
		if(MainAct.dropFrostCoin){
			if(MainAct.prizeCoinGeom==null){
				MainAct.prizeCoinGeom=bullet.createGeometry(MainAct.prizeCoinShape, 0.15f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(10f,  
	    														(-20f),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat()*3.14f;
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/2),fMath.cos(rand/2));
	    	
			bullet.createAndAddRigidBody(  MainAct.prizeCoinGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.PrizeCoinFrost, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
	        	   MaterialHash.coinfrost, new Vector3(6.5f/MainAct.renderer.Scaling*(1f+1f) ,6.5f/MainAct.renderer.Scaling*(1f+1f),10f), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			MainAct.dropFrostCoin=false;
		}
		
		// Spawns only while no fire coin body exists; otherwise the flag stays set and is retried
		// each pass. While nexttimeFireCoin stays -1, the time test in dropCoin passes on every
		// drop, and only a non-null fireCoinBody holds the next fire coin back.
		if((MainAct.fireCoinBody==null) && (MainAct.dropFireCoin)){
			MainAct.dropFireCoin=false;
			MainAct.nexttimeFireCoin=-1;
			if(MainAct.prizeCoinGeom==null){
				MainAct.prizeCoinGeom=bullet.createGeometry(MainAct.prizeCoinShape, 0.15f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(MainAct.touchPointWorld.x,  
	    														(72f/3),
	    														(20f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat()*3.14f;
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/2),fMath.cos(rand/2));
	    	
			// Storing the body blocks further fire coins, both here and in dropCoin.
			MainAct.fireCoinBody = bullet.createAndAddRigidBody(  MainAct.prizeCoinGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.FireCoin, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
	        	   MaterialHash.hotcoin, new Vector3(6.5f/MainAct.renderer.Scaling*(1f+1f) ,6.5f/MainAct.renderer.Scaling*(1f+1f),10f), new Vector3(),  new Vector3());
			
		}
		// The five-coin set has its own geometry and plays no sound.
		if( (gameUpdaterCurTime - multipleBonusPause - nexttime5BonusCoin) >0){
			nexttime5BonusCoin=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.prize5CoinGeom==null){
				MainAct.prize5CoinGeom=bullet.createGeometry(MainAct.prize5CoinShape, 0.2f, new Vector3(0,0,0));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0f),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=80f+MainAct.random.nextFloat()*3.14f;
	    	// Only the x and w parts come from half of rand, so this is a rotation about x alone.
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),0,fMath.sin(0),fMath.cos(rand/2));
	    	
			bullet.createAndAddRigidBody(  MainAct.prize5CoinGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.SetOfFiveCoins, ((MeshGeometry)meshManager.get(MeshHash.coin)).nativeIndex[0],
	        	   MaterialHash.coin, new Vector3(5.7f/MainAct.renderer.Scaling*2.05f ,5.7f/MainAct.renderer.Scaling*2.05f,5.5f/MainAct.renderer.Scaling*2*3.9f), new Vector3(),  new Vector3());
			
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		if( (gameUpdaterCurTime - multipleBonusPause - nexttimeDicePrize) >0){
			nexttimeDicePrize=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.prizeDice==null){
				MainAct.prizeDice=bullet.createGeometry(MainAct.prizeDiceShape, 0.05f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0f),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat()*3.14f;
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/2),fMath.cos(rand/2));
	    	// Four colours (rnd 0..3) are added to DiceRed and cuber in step.
	    	int rnd=MainAct.random.nextInt(4);
			bullet.createAndAddRigidBody(  MainAct.prizeDice, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.DiceRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.cube)).nativeIndex[0],
	        	   MaterialHash.cuber+rnd, new Vector3(8f/MainAct.renderer.Scaling ,8f/MainAct.renderer.Scaling,8f/MainAct.renderer.Scaling), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}	
		
		
		if( (gameUpdaterCurTime - multipleBonusPause - nexttimeRingPrize) >0){
			nexttimeRingPrize=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.prizeRingGeom==null){
				MainAct.prizeRingGeom=bullet.createGeometry(MainAct.prizeRingShape, 0.1f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat();
	    	// Ring, crystal, bear and star prizes share this pattern: a spin value in [0,1) and
	    	// four colours added to matching type and material constants.
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/8),fMath.cos(rand/2));
	    	int rnd=MainAct.random.nextInt(4);
			bullet.createAndAddRigidBody(  MainAct.prizeRingGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.RingRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.ring)).nativeIndex[0],
	        	   MaterialHash.ringred+rnd, new Vector3(10f/MainAct.renderer.Scaling ,10f/MainAct.renderer.Scaling,10f/MainAct.renderer.Scaling), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		
		if( (gameUpdaterCurTime - multipleBonusPause - nexttimeCrystalPrize) >0){
			nexttimeCrystalPrize=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.crystalGeom==null){
				MainAct.crystalGeom=bullet.createGeometry(MainAct.crystalShape, 0.05f, new Vector3(MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat(),
																									    MainAct.random.nextFloat()));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat();
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/8),fMath.cos(rand/2));
	    	int rnd=MainAct.random.nextInt(4);
			bullet.createAndAddRigidBody(  MainAct.crystalGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.CrystalRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.crystal)).nativeIndex[0],
	        	   MaterialHash.crystalr+rnd, new Vector3(10.259999f/MainAct.renderer.Scaling ,10.259999f/MainAct.renderer.Scaling,10f/MainAct.renderer.Scaling), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		
		
		if( (gameUpdaterCurTime - multipleBonusPause - nexttimeBearPrize) >0){
			nexttimeBearPrize=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.bearGeom==null){
				MainAct.bearGeom=bullet.createGeometry(MainAct.bearShapeHull, 0.05f, new Vector3(0,0,0));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat();
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/8),fMath.cos(rand/2));
	    	int rnd=MainAct.random.nextInt(4);
			bullet.createAndAddRigidBody(  MainAct.bearGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.BearRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.bear)).nativeIndex[0],
	        	   MaterialHash.bearr+rnd, new Vector3(1.5f/MainAct.renderer.Scaling ,1.5f/MainAct.renderer.Scaling,1.5f/MainAct.renderer.Scaling), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		
		// gimmeBonus forces a star prize at once, regardless of the pause, and also reschedules
		// the regular star timer.
		if( ((gameUpdaterCurTime - multipleBonusPause - nexttimeStarPrize) >0) || MainAct.gimmeBonus ){
			MainAct.gimmeBonus=false;
			nexttimeStarPrize=(long)(gameUpdaterCurTime + 60 * 1000 * 3 + MainAct.random.nextFloat()*(10f * 60f * 1000f));
			   
			if(MainAct.starGeom==null){
				MainAct.starGeom=bullet.createGeometry(MainAct.starShapeHull, 0.05f, new Vector3(0,0,0));
			}
			
			MotionState boxState = new MotionState();
	    	boxState.worldTransform=new Transform(new Vector3(25f,  
	    														(0),
	    														(40f)));
	    	
	    	//rotater
	    	float rand=MainAct.random.nextFloat();
	    	boxState.worldTransform.rotation=new Quaternion(fMath.sin(rand/2),fMath.sin(rand/2),fMath.sin(rand/8),fMath.cos(rand/2));
	    	int rnd=MainAct.random.nextInt(4);
			bullet.createAndAddRigidBody(  MainAct.starGeom, boxState, 0.99f, 0.99f, 0.5f,  1, GameObjectsTypes.StarRed+rnd, ((MeshGeometry)meshManager.get(MeshHash.star)).nativeIndex[0],
	        	   MaterialHash.starobjr+rnd, new Vector3(1f/MainAct.renderer.Scaling ,1f/MainAct.renderer.Scaling,1f/MainAct.renderer.Scaling), new Vector3(),  new Vector3());
			
			SoundManager.playSound("Wind",1,1);
			
			multipleBonusPause+=(long)(5000f+15000*MainAct.random.nextFloat());
		}
		
	}

}
