package org.lantatro.bullet;

import android.util.SparseArray;

import com.bulletphysics.BulletGlobals;
import com.bulletphysics.collision.broadphase.AxisSweep3;
import com.bulletphysics.collision.dispatch.CollisionDispatcher;
import com.bulletphysics.collision.dispatch.CollisionFlags;
import com.bulletphysics.collision.dispatch.CollisionObject;
import com.bulletphysics.collision.dispatch.DefaultCollisionConfiguration;
import com.bulletphysics.dynamics.DiscreteDynamicsWorld;
import com.bulletphysics.dynamics.constraintsolver.SequentialImpulseConstraintSolver;
import com.bulletphysics.linearmath.DefaultMotionState;
import com.galvevo.utils.GameObjectsTypes;

import org.lantatro.bullet.interfaces.ScoreCalculator;
import org.lantatro.bullet.shape.Shape;
import org.lantatro.bullet.util.Quaternion;
import org.lantatro.bullet.util.Vector3;

import java.util.ArrayList;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

/**
 * The physics binding, done in Java by JBullet where the native engine did it, with the game's
 * counters and the board's moving parts. Bodies go into the default world (the first made).
 * Choices: doSimulation's third argument is Bullet's fixed sub-step in seconds (stepSimulation's
 * third); WallsTimer is in ms (float) and addWallsTimer restarts it at the value given; the pusher
 * moves at 10 units/s, its centre between y 50 and 70; the side walls rise at 20 units/s up to z 0;
 * a dynamic body is taken out when its centre falls below z -20 (the floor's underside is at -10);
 * sync fills only the slots callers read (type, position, rotation), the others stay 0. Bullet's
 * contact breaking threshold (0.02, for metres) is raised to 1 for this board's units (gravity 360,
 * coins 11 across): at 0.02 a box coin sank into the floor box and stayed there. JBullet keeps it
 * per thread, so doSimulation sets it on the thread that steps the world.
 */
public class Bullet {
	private static final float PUSHER_SPEED = 10, PUSHER_FRONT = 50, PUSHER_BACK = 70;
	private static final float CONTACT_BREAKING_THRESHOLD = 1;
	private static final float WALL_SPEED = 20, WALL_TOP = 0, FALLEN_Z = -20;

	public int Cash, CoinsToGo, LevelNum, Scores;
	public float WallsTimer;
	public float[] resultSimArray = new float[0];
	public SparseArray<RigidBody> rigidBodies = new SparseArray<RigidBody>();
	private ArrayList<PhysicsWorld> physicsWorlds = new ArrayList<PhysicsWorld>();
	private ScoreCalculator scoreCalculator;
	private int nextKey;
	private float pusherDirection = -1;
	private com.bulletphysics.linearmath.Transform tmpTransform =
			new com.bulletphysics.linearmath.Transform();
	private Quat4f tmpQuat = new Quat4f();

	public void registerScoreCalculator(ScoreCalculator calculator) {
		scoreCalculator = calculator;
	}

	public PhysicsWorld createPhysicsWorld(Vector3 aabbMin, Vector3 aabbMax, int maxProxies,
			Vector3 gravity) {
		DefaultCollisionConfiguration conf = new DefaultCollisionConfiguration();
		DiscreteDynamicsWorld world = new DiscreteDynamicsWorld(new CollisionDispatcher(conf),
				new AxisSweep3(aabbMin.vecmath(), aabbMax.vecmath(), maxProxies),
				new SequentialImpulseConstraintSolver(), conf);
		world.setGravity(gravity.vecmath());
		PhysicsWorld physicsWorld = new PhysicsWorld(world);
		physicsWorlds.add(physicsWorld);
		return physicsWorld;
	}

	public PhysicsWorld getDefaultPhysicsWorld() {
		return physicsWorlds.isEmpty() ? null : physicsWorlds.get(0);
	}

	public ArrayList<PhysicsWorld> getPhysicsWorlds() {
		return physicsWorlds;
	}

	/** The inertia given is used as it is for mass 0, else computed from the shape. */
	public Geometry createGeometry(Shape shape, float mass, Vector3 localInertia) {
		Vector3f inertia = localInertia.vecmath();
		if (mass != 0) {
			shape.shape.calculateLocalInertia(mass, inertia);
		}
		return new Geometry(shape.shape, mass, inertia);
	}

	/** Activation states are Bullet's; a mass 0 body not made with 5 (no simulation) is kinematic. */
	public RigidBody createAndAddRigidBody(Geometry geometry, MotionState motionState,
			float linearDamping, float angularDamping, float friction, int activationState, int type,
			int meshID, int materialID, Vector3 graphScaling, Vector3 linearVelocity,
			Vector3 angularVelocity) {
		com.bulletphysics.linearmath.Transform start = new com.bulletphysics.linearmath.Transform();
		start.origin.set(motionState.worldTransform.originPoint.vecmath());
		Quaternion q = motionState.worldTransform.rotation;
		start.setRotation(new Quat4f(q.x, q.y, q.z, q.w));
		com.bulletphysics.dynamics.RigidBody body = new com.bulletphysics.dynamics.RigidBody(
				geometry.mass, new DefaultMotionState(start), geometry.shape, geometry.localInertia);
		body.setDamping(linearDamping, angularDamping);
		body.setFriction(friction);
		if (geometry.mass == 0 && activationState != CollisionObject.DISABLE_SIMULATION) {
			body.setCollisionFlags(body.getCollisionFlags() | CollisionFlags.KINEMATIC_OBJECT);
		}
		body.forceActivationState(activationState);
		body.setLinearVelocity(linearVelocity.vecmath());
		body.setAngularVelocity(angularVelocity.vecmath());
		getDefaultPhysicsWorld().world.addRigidBody(body);
		RigidBody rigidBody = new RigidBody(body, motionState, type, meshID, materialID,
				graphScaling);
		updateResult(rigidBody);
		rigidBodies.put(nextKey++, rigidBody);
		return rigidBody;
	}

	public void removeRigidBody(RigidBody rigidBody) {
		if (getDefaultPhysicsWorld() != null) {
			getDefaultPhysicsWorld().world.removeRigidBody(rigidBody.body);
		}
		int index = rigidBodies.indexOfValue(rigidBody);
		if (index >= 0) {
			rigidBodies.removeAt(index);
		}
	}

	public void setActive(RigidBody rigidBody, boolean active) {
		rigidBody.body.setActivationState(active ? CollisionObject.ACTIVE_TAG
				: CollisionObject.ISLAND_SLEEPING);
	}

	public void applyImpulse(RigidBody rigidBody, Vector3 impulse, Vector3 relativePoint) {
		rigidBody.body.applyImpulse(impulse.vecmath(), relativePoint.vecmath());
	}

	public void addWallsTimer(int ms) {
		WallsTimer = ms;
	}

	/**
	 * Moves the pusher and the side walls, steps the world, counts WallsTimer down, brings every
	 * resultSimulation up to date, then takes out the dynamic bodies below the board and scores them.
	 */
	public void doSimulation(float seconds, int maxSubSteps, float fixedTimeStep) {
		for (int i = 0; i < rigidBodies.size(); i++) {
			RigidBody rigidBody = rigidBodies.valueAt(i);
			Vector3f origin = ((DefaultMotionState) rigidBody.body.getMotionState())
					.graphicsWorldTrans.origin;
			if (rigidBody.type == GameObjectsTypes.KinematicPlunger) {
				origin.y += pusherDirection * PUSHER_SPEED * seconds;
				if (origin.y <= PUSHER_FRONT) {
					origin.y = PUSHER_FRONT;
					pusherDirection = 1;
				} else if (origin.y >= PUSHER_BACK) {
					origin.y = PUSHER_BACK;
					pusherDirection = -1;
				}
			} else if (rigidBody.type == GameObjectsTypes.LWall
					|| rigidBody.type == GameObjectsTypes.RWall) {
				origin.z = Math.min(WALL_TOP, origin.z + WALL_SPEED * seconds);
			}
		}
		BulletGlobals.setContactBreakingThreshold(CONTACT_BREAKING_THRESHOLD);
		getDefaultPhysicsWorld().world.stepSimulation(seconds, maxSubSteps, fixedTimeStep);
		WallsTimer = Math.max(0, WallsTimer - seconds * 1000);
		ArrayList<RigidBody> fallen = new ArrayList<RigidBody>();
		for (int i = 0; i < rigidBodies.size(); i++) {
			RigidBody rigidBody = rigidBodies.valueAt(i);
			updateResult(rigidBody);
			if (!rigidBody.body.isStaticOrKinematicObject()
					&& rigidBody.motionState.resultSimulation.originPoint.z < FALLEN_Z) {
				fallen.add(rigidBody);
			}
		}
		for (RigidBody rigidBody : fallen) {
			removeRigidBody(rigidBody);
			Vector3 at = rigidBody.motionState.resultSimulation.originPoint;
			scoreCalculator.calcScore(rigidBody.type, at.x, at.y, at.z);
		}
	}

	/** Returns the body count; resultSimArray holds 24 floats a body (see the class comment). */
	public int sync() {
		int count = rigidBodies.size();
		if (resultSimArray.length < count * 24) {
			resultSimArray = new float[count * 24];
		}
		for (int i = 0; i < count; i++) {
			RigidBody rigidBody = rigidBodies.valueAt(i);
			Transform result = rigidBody.motionState.resultSimulation;
			int at = i * 24;
			resultSimArray[at + 11] = result.originPoint.x;
			resultSimArray[at + 12] = result.originPoint.y;
			resultSimArray[at + 13] = result.originPoint.z;
			resultSimArray[at + 18] = result.rotation.w;
			resultSimArray[at + 19] = result.rotation.x;
			resultSimArray[at + 20] = result.rotation.y;
			resultSimArray[at + 21] = result.rotation.z;
			resultSimArray[at + 23] = rigidBody.type;
		}
		return count;
	}

	/** Takes every body out of the world and drops the world; geometries stay usable. */
	public void destroy() {
		for (int i = 0; i < rigidBodies.size(); i++) {
			getDefaultPhysicsWorld().world.removeRigidBody(rigidBodies.valueAt(i).body);
		}
		rigidBodies.clear();
		physicsWorlds.clear();
	}

	private void updateResult(RigidBody rigidBody) {
		rigidBody.body.getMotionState().getWorldTransform(tmpTransform);
		Transform result = rigidBody.motionState.resultSimulation;
		result.originPoint.x = tmpTransform.origin.x;
		result.originPoint.y = tmpTransform.origin.y;
		result.originPoint.z = tmpTransform.origin.z;
		tmpTransform.getRotation(tmpQuat);
		result.rotation.x = tmpQuat.x;
		result.rotation.y = tmpQuat.y;
		result.rotation.z = tmpQuat.z;
		result.rotation.w = tmpQuat.w;
	}
}
